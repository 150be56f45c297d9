/*
 * Lets dialog fragments reach their hosting activity and its fragment manager.
 */
package base;

import androidx.fragment.app.FragmentManager;

public interface ActivityHost extends BaseView {
    BaseSdkActivity getBaseActivity();
    FragmentManager getSupportFragmentManager();
}
