// Stand-in for JDAddressSelector (chihane.jdaddressselector), which Maven Central does not serve: a view with a row
// of tabs (province, city, county, street) over a list. Picking an entry asks the AddressProvider for the next
// level; when a level comes back empty (or the street is picked) the listener gets the chosen address. A tab
// shows that level's list again; only the answer to the latest request is shown.
package chihane.jdaddressselector;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public class AddressSelector {
    private static final int COLOR_SELECTED = 0xFFE53935;
    private static final int COLOR_NORMAL = 0xFF333333;
    private final Context context;
    private final LinearLayout view;
    private final TextView[] tabs = new TextView[4];
    private final List<?>[] levels = new List<?>[4];
    private final Object[] chosen = new Object[4];
    private int shown;
    private int request;
    private AddressProvider provider;
    private OnAddressSelectedListener listener;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return levels[shown] == null ? 0 : levels[shown].size();
        }

        @Override
        public Object getItem(int position) {
            return levels[shown].get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView item = convertView instanceof TextView ? (TextView) convertView : textView();
            item.setText(name(getItem(position)));
            item.setTextColor(getItem(position) == chosen[shown] ? COLOR_SELECTED : COLOR_NORMAL);
            return item;
        }
    };

    public AddressSelector(Context context) {
        this.context = context;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        LinearLayout tabRow = new LinearLayout(context);
        for (int i = 0; i < tabs.length; i++) {
            final int level = i;
            tabs[i] = textView();
            tabs[i].setOnClickListener(v -> {
                shown = level;
                refresh();
            });
            tabRow.addView(tabs[i]);
        }
        view.addView(tabRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        view.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, itemView, position, id) -> pick(position));
        view.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        refresh();
    }

    public View getView() {
        return view;
    }

    public void setAddressProvider(AddressProvider provider) {
        this.provider = provider;
        load(0, 0);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private TextView textView() {
        TextView textView = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(14);
        return textView;
    }

    private void load(int level, int parentId) {
        final int current = ++request;
        switch (level) {
            case 0:
                provider.provideProvinces(receiver(current, 0));
                break;
            case 1:
                provider.provideCitiesWith(parentId, receiver(current, 1));
                break;
            case 2:
                provider.provideCountiesWith(parentId, receiver(current, 2));
                break;
            default:
                provider.provideStreetsWith(parentId, receiver(current, 3));
        }
    }

    private <T> AddressProvider.AddressReceiver<T> receiver(final int current, final int level) {
        return data -> {
            if (current != request) return;
            if ((data == null || data.isEmpty()) && level > 0) {
                done();
                return;
            }
            levels[level] = data;
            shown = level;
            refresh();
        };
    }

    private void pick(int position) {
        Object item = levels[shown].get(position);
        chosen[shown] = item;
        for (int i = shown + 1; i < 4; i++) {
            chosen[i] = null;
            levels[i] = null;
        }
        refresh();
        if (shown == 3) done();
        else load(shown + 1, id(item));
    }

    private void done() {
        if (listener != null) {
            listener.onAddressSelected((Province) chosen[0], (City) chosen[1], (County) chosen[2], (Street) chosen[3]);
        }
    }

    private void refresh() {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setVisibility(i == 0 || levels[i] != null ? View.VISIBLE : View.GONE);
            tabs[i].setText(chosen[i] != null ? name(chosen[i]) : "请选择");
            tabs[i].setTextColor(i == shown ? COLOR_SELECTED : COLOR_NORMAL);
        }
        adapter.notifyDataSetChanged();
    }

    private static String name(Object item) {
        if (item instanceof Province) return ((Province) item).name;
        if (item instanceof City) return ((City) item).name;
        if (item instanceof County) return ((County) item).name;
        return ((Street) item).name;
    }

    private static int id(Object item) {
        if (item instanceof Province) return ((Province) item).id;
        if (item instanceof City) return ((City) item).id;
        if (item instanceof County) return ((County) item).id;
        return ((Street) item).id;
    }
}
