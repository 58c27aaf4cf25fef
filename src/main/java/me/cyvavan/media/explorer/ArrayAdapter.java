package me.cyvavan.media.explorer;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Base adapter backed by an ArrayList. None of its mutators call notifyDataSetChanged, so callers
 * must call it after changing items.
 */
public abstract class ArrayAdapter extends BaseAdapter {
    protected ArrayList mObjects;
    protected LayoutInflater mInflater;
    /**
     * Constructor
     *
     * @param context The current context.
     */
    public ArrayAdapter(Context context, ArrayList list) {
        // Keeps the caller's list itself rather than a copy, so later outside changes show up
        // here. A null list becomes an empty one.
        mObjects = (list == null) ? new ArrayList() : list;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ArrayAdapter(Context context, Object... list) {
        mObjects = new ArrayList();
        mObjects.addAll(Arrays.asList(list));
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Constructor
     *
     * @param context The current context.
     * @param objects The objects to represent in the ListView.
     */
    public ArrayAdapter(Context context, List objects) {
        mObjects = new ArrayList();
        // Copies the items, so later changes to the passed list are not seen here. A null list
        // gives an empty adapter.
        if (objects != null) mObjects.addAll(objects);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ArrayAdapter(Context context, Collection objects) {
        mObjects = new ArrayList();
        if (objects != null) mObjects.addAll(objects);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * {@inheritDoc}
     */
    public int getCount() {
        return mObjects.size();
    }

    /**
     * {@inheritDoc}
     */
    public Object getItem(int position) {
        return mObjects.get(position);
    }

    /**
     * {@inheritDoc}
     */
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    /**
     * Adds the specified object at the end of the array.
     *
     * @param object The object to add at the end of the array.
     */
    public void add(Object object) {
        mObjects.add(object);
    }

    public void addAll(Object... objects) {
        for (Object object : objects) {
            mObjects.add(object);
        }
    }

    public void addAll(Collection collection) {
        // Unlike the constructors, this throws NullPointerException on a null collection.
        mObjects.addAll(collection);
    }

    /**
     * Remove all elements from the list.
     */
    public void clear() {
        mObjects.clear();
    }

    /**
     * Returns the live backing list, so changes made through it skip the adapter.
     */
    public final ArrayList getAll() {
        return mObjects;
    }
}
