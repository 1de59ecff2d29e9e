/*
 * Holds the main screen's views: the page pager, the bottom menu and its app bar, and the floating
 * media button. There is no bind method; the caller looks the views up and passes them to the
 * public constructor, whose NonNull marks are annotations only, not checks.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding of main_act; MainActivity.inflateBinding looks the views up. */
public final class MainBinding implements ViewBinding {
    /**
     * getRoot returns this layout, the top view of main_act.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    /**
     * MainPageChangeCallback checks the item in this menu that matches the pager's current page.
     */
    @NonNull
    public final BottomNavigationView bnvMenu;
    @NonNull
    public final BottomAppBar btaMenu;
    @NonNull
    public final FloatingActionButton fabMedia;
    @NonNull
    public final ViewPager2 vpHome;

    public MainBinding(@NonNull CoordinatorLayout rootView, @NonNull BottomNavigationView bnvMenu,
                       @NonNull BottomAppBar btaMenu, @NonNull FloatingActionButton fabMedia, @NonNull ViewPager2 vpHome) {
        this.rootView = rootView;
        this.bnvMenu = bnvMenu;
        this.btaMenu = btaMenu;
        this.fabMedia = fabMedia;
        this.vpHome = vpHome;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
