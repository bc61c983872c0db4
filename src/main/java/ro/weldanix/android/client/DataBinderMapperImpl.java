/*
 * Picks the data-binding class for a layout: getDataBinder looks the ID up in layoutIds, checks
 * the root view's tag and constructs the matching binding, while collectDependencies adds the
 * base-adapters mapper so its bindings resolve too. Unregistered IDs yield null.
 */
package ro.weldanix.android.client;

import databinding.MapFragmentBindingImpl;
import databinding.MapOverlayMarkerViewBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout ID to a switch case; cases start at 1 so that 0 can mean unregistered.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(2131492928, 1);
        layoutIds.put(2131492929, 2);
    }

    @Override
    public List collectDependencies() {
        ArrayList list = new ArrayList(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing ID, so the > 0 test sends that ID to the null
        // result.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // A view whose tag names another layout throws rather than getting the wrong
                // binding.
                switch(localizedLayoutId) {
                    case 1:
                        if("layout/map_fragment_0".equals(tag)) {
                            return new MapFragmentBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for map_fragment is invalid. Received: " + tag);
                    case 2:
                        if("layout/map_overlay_marker_view_0".equals(tag)) {
                            return new MapOverlayMarkerViewBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for map_overlay_marker_view is invalid. Received: " + tag);
                    default:
                        return null;
                }
            }
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This overload returns null in every case, and first throws only when the first view of a
        // registered layout has no tag.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
