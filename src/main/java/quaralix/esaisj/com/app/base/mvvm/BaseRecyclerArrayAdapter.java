/*
 * Adapter base that holds its items in one ArrayList. Every add or replace reports a full data-set
 * change rather than item-level changes.
 */
package quaralix.esaisj.com.app.base.mvvm;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings("unused")
abstract public class BaseRecyclerArrayAdapter<T, VH extends BaseHolder>
        extends RecyclerView.Adapter<VH> {

    protected ArrayList<T> currentItems = new ArrayList<>();

    public BaseRecyclerArrayAdapter() {
    }

    public void add(T object) {
        currentItems.add(object);
        notifyDataSetChanged();
    }

    public void add(int location, T object) {
        currentItems.add(location, object);
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            currentItems.addAll(collection);
            notifyDataSetChanged();
        }
    }

    public void replaceAll(Collection<? extends T> collection) {
        currentItems.clear();
        // A null collection still clears the list and refreshes it; otherwise addAll below does
        // the refresh.
        if (collection == null) {
            notifyDataSetChanged();
        }
        addAll(collection);
    }

    /**
     * Returns the item at the specified location in the array adapter.
     *
     * @param position Position of the item to return.
     * @return The item at the specified position.
     */
    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return currentItems.get(position);
    }

    @Override
    public int getItemCount() {
        return currentItems.size();
    }

    public List<T> getAll() {
        // Returns the live list, so changes made through it are not reported to the RecyclerView
        // until a notify call.
        return currentItems;
    }
}
