/*
 * Base RecyclerView holder that keeps the Context passed in beside the item view, for subclasses
 * to use when binding rows.
 */
package valmenex.com.leray_new.modulemanagefactory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class LeyuViewHolder extends RecyclerView.ViewHolder {
    protected Context mContext;
    public LeyuViewHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }
}
