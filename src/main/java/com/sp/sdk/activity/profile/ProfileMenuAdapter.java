/*
 * Shows ProfileMenu rows with an icon, a text and a warning badge, and hands each row's clicks to
 * the listener its ProfileMenu holds. bind copies those values into the row. updateCarStatus
 * writes car status flags into the first item and then calls notifyDataSetChanged, so the badge
 * follows the new status.
 */
package com.sp.sdk.activity.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseAdapter;

import com.sp.sdk.R;
import com.sp.sdk.bean.response.CarStatus;
import com.sp.sdk.bean.response.ProfileMenu;

import java.util.List;

public class ProfileMenuAdapter extends BaseAdapter<ProfileMenu, Void> {
    public ProfileMenuAdapter(List<ProfileMenu> items) {
        super(items, null);
    }

    @Override
    public ViewHolder<ProfileMenu, Void> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the parent list attaches the row itself.
        return new ProfileMenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.spsdk_item_profile_detail, parent, false));
    }

    public static class ProfileMenuViewHolder extends BaseAdapter.ViewHolder<ProfileMenu, Void> {
        private final ImageView iconView;
        private final TextView textView;
        private final ImageView warningView;

        public ProfileMenuViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.profile_action_icon);
            textView = itemView.findViewById(R.id.profile_action_text);
            warningView = itemView.findViewById(R.id.warning);
        }

        @Override
        public void bind(ProfileMenu entity, Void arg) {
            iconView.setImageResource(entity.getIcon());
            textView.setText(entity.getText());

            itemView.setOnClickListener(entity.getOnClickListener());

            // The badge shows when either flag is set; for example, notice true and warning false
            // still makes it visible.
            warningView.setVisibility((entity.isNotice() || entity.isWarning()) ? View.VISIBLE : View.GONE);
        }
    }

    public void updateCarStatus(CarStatus carStatus) {
        if (items.isEmpty()) {
            return;
        }
        // Only the first item takes the status flags; the empty check above keeps get(0) from
        // throwing.
        ProfileMenu profileMenu = items.get(0);
        profileMenu.setNoticeAndWarning(carStatus.isHasMonthlyExpiry(), carStatus.isHasNotActivate());

        notifyDataSetChanged();
    }
}
