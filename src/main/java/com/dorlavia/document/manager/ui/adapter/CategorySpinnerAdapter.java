package com.dorlavia.document.manager.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.dorlavia.document.manager.data.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Category names for the toolbar spinner, in the order of the list given; the layout's root must
 * be a TextView. The names are copied, so later changes to the list do not show.
 */
public class CategorySpinnerAdapter extends ArrayAdapter<String> {

    public CategorySpinnerAdapter(Context context, int layout, List<Category> categories) {
        super(context, layout, namesOf(categories));
    }

    private static List<String> namesOf(List<Category> categories) {
        List<String> names = new ArrayList<>();
        for (Category category : categories) {
            names.add(category.getName());
        }
        return names;
    }
}
