/*
 * Supplies picker rows that show the string at each position of a list shared with ArrayAdapter.
 */
package th.co.taldanex.flareapp.ui.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import th.co.taldanex.flareapp.R;

public class EditProfileAdapter extends ArrayAdapter<String> {

    private ArrayList<String> lists;
    private Context context;

    public EditProfileAdapter (Context context, ArrayList<String> lists) {
        super(context, R.layout.simple_list_item, lists);
        this.context = context;
        this.lists = lists;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh simple_list_item row is inflated for every position and convertView is not
        // reused. The view with id text must be an AppCompatTextView, or the cast fails with
        // ClassCastException.
        View itemView = LayoutInflater.from(context).inflate(R.layout.simple_list_item, null);
        String item = lists.get(position);
        ((AppCompatTextView) itemView.findViewById(R.id.text)).setText(item);

        return itemView;
    }
}
