package com.renmeria.liumayunli;

import androidx.appcompat.app.AppCompatActivity;

import com.renmeria.liumayunli.module.mine.ui.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MineTest extends AppHarness {

    @Test
    public void probe() {
        login("13800000001");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        settle(3000);
        System.out.println("PROBE " + texts(mine.getView()));
    }
}
