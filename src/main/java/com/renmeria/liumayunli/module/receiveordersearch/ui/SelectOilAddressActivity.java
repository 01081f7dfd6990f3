/*
 * Sets up an address search screen: onCreate fills in a vertical list backed by an AddressAdapter,
 * then attaches a text watcher to the search field that branches on whether the field is empty.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.module.receiveordersearch.Adapter.AddressAdapter;

public class SelectOilAddressActivity extends NewBaseActivity {


    /**
     * Search input; its watcher is attached once, in onCreate.
     */
    private EditText etEndAddress;

    private XRecyclerView recyclerView;

    /**
     * Created in onCreate with no items, so the list starts empty until data is handed to it.
     */
    private AddressAdapter addressAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_oil_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Base setup runs before any view is looked up below.
        super.onCreate(savedInstanceState);

        recyclerView = findViewById(R.id.xrecyclerview_poi_address);

        // context is inherited from NewBaseActivity; the manager lays rows out top to bottom.
        LinearLayoutManager methodManager = new LinearLayoutManager(context);
        methodManager.setOrientation(OrientationHelper.VERTICAL);


        addressAdapter = new AddressAdapter();
        recyclerView.setLayoutManager(methodManager);
        recyclerView.setAdapter(addressAdapter);


        etEndAddress = findViewById(R.id.et_end_address_search);
        etEndAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {

                } else {

                }
            }
        });
    }


}
