/*
 * List adapter for e-vouchers that takes no item callback, hence the Void type argument. insert
 * filters each voucher before delegating to the base class, so at most one row per coupon serial
 * number reaches the list. Each row holder shows the voucher's type name and its seri number in
 * the bar code view. It also shows the expiry date, reformatted for display.
 */
package voucher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sp.sdk.R;
import com.sp.sdk.bean.response.EVoucher;
import com.sp.sdk.utils.DateUtils;

import base.BaseAdapter;

public class VoucherListAdapter extends BaseAdapter<EVoucher,Void> {

    public VoucherListAdapter(Void callback) {
        super(callback);
    }

    @Override
    public ViewHolder<EVoucher,Void> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item layout, so viewType is ignored; attachToRoot is false
        // because the list attaches the row itself.
        return new VoucherViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.spsdk_item_evoucher, parent, false));
    }

    @Override
    public void insert(EVoucher eVoucher, int position) {
        // Skips vouchers without a serial number, with a status other than 1, or already listed
        if (eVoucher.getCouponSn() == null || eVoucher.getCouponStatus() != 1) return;
        // A linear scan over the current items, so each insert costs time proportional to list
        // size; a match leaves the existing entry untouched and drops the newcomer.
        for (EVoucher existing:items){
            if (eVoucher.getCouponSn().equals(existing.getCouponSn())){
                return;
            }
        }
        super.insert(eVoucher, position);
    }

    public static class VoucherViewHolder extends ViewHolder<EVoucher,Void>{

        private final TextView titleView;
        private final TextView barCodeView;
        private final TextView expireDateView;

        public VoucherViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            barCodeView = itemView.findViewById(R.id.barCode);
            expireDateView = itemView.findViewById(R.id.expireDate);
        }

        @Override
        public void bind(EVoucher item, Void callback) {
            titleView.setText(item.getCouponTypeName());
            barCodeView.setText(item.getCouponSeriNo());
            // The stored expiry is parsed with pattern yyyyMMddHHmmss and shown as dd/MM/yyyy
            // inside the spsdk_expiry_date_ string; context is inherited from the base holder.
            expireDateView.setText(context.getString(R.string.spsdk_expiry_date_, DateUtils.formatDate(item.getExpiryDate(),"yyyyMMddHHmmss","dd/MM/yyyy")));
        }
    }
}
