/*
 * Adapts a platform ActionBar.Tab to the support-library Tab API, so callers written against the
 * support type can drive a native action bar. Text, icon, custom view, position and selection go
 * straight to wrappedTab, while the tag and the content description live only in this wrapper. The
 * wrapper is also the platform TabListener. Each platform callback is passed to the support
 * listener with this wrapper as the tab, and the platform FragmentTransaction is swapped for the
 * transaction the owner supplies.
 */
package unnamed;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.graphics.drawable.Drawable;
import android.view.View;

final class ActionBarTabWrapper extends android.support.v7.app.ActionBar.Tab implements ActionBar.TabListener {
    private CharSequence contentDescription;
    private Object tag;
    private android.support.v7.app.ActionBar.TabListener tabListener;
    /**
     * Package-visible, so the owner can reach the platform tab behind this wrapper.
     */
    final ActionBar.Tab wrappedTab;
    /**
     * Supplies the Context for resource lookups and the fragment transaction handed to listeners.
     */
    private ActionBarCompatImpl owner;

    public ActionBarTabWrapper(ActionBarCompatImpl owner, ActionBar.Tab tab) {
        this.owner = owner;
        this.wrappedTab = tab;
    }

    @Override
    public final int getPosition() {
        return this.wrappedTab.getPosition();
    }

    @Override
    public final Drawable getIcon() {
        return this.wrappedTab.getIcon();
    }

    @Override
    public final CharSequence getText() {
        return this.wrappedTab.getText();
    }

    @Override
    public final android.support.v7.app.ActionBar.Tab setIcon(Drawable paramDrawable) {
        this.wrappedTab.setIcon(paramDrawable);
        return this;
    }

    @Override
    public final android.support.v7.app.ActionBar.Tab setIcon(int paramInt) {
        this.wrappedTab.setIcon(paramInt);
        return this;
    }

    @Override
    public final android.support.v7.app.ActionBar.Tab setText(CharSequence paramCharSequence) {
        this.wrappedTab.setText(paramCharSequence);
        return this;
    }

    @Override
    public final android.support.v7.app.ActionBar.Tab setText(int paramInt) {
        this.wrappedTab.setText(paramInt);
        return this;
    }

    @Override
    public final android.support.v7.app.ActionBar.Tab setCustomView(View paramView) {
        this.wrappedTab.setCustomView(paramView);
        return this;
    }

    @Override
    public final android.support.v7.app.ActionBar.Tab setCustomView(int paramInt) {
        this.wrappedTab.setCustomView(paramInt);
        return this;
    }

    @Override
    public final View getCustomView() {
        return this.wrappedTab.getCustomView();
    }

    @Override
    public final android.support.v7.app.ActionBar.Tab setTag(Object paramObject) {
        this.tag = paramObject;
        return this;
    }

    @Override
    public final Object getTag() {
        return this.tag;
    }

    /**
     * The wrapper registers itself with the platform tab only when a listener is given. Passing
     * null unregisters it, so the relay methods below are not called while tabListener is null.
     */
    @Override
    public final android.support.v7.app.ActionBar.Tab setTabListener(android.support.v7.app.ActionBar.TabListener paramTabListener) {
        this.tabListener = paramTabListener;
        ActionBar.Tab localTab = this.wrappedTab;
        ActionBarTabWrapper localActionBarTabWrapper = null;
        if (paramTabListener != null)
            localActionBarTabWrapper = this;
        localTab.setTabListener(localActionBarTabWrapper);
        return this;
    }

    @Override
    public final void select() {
        this.wrappedTab.select();
    }

    @Override
    public final android.support.v7.app.ActionBar.Tab setContentDescription(int paramInt) {
        // The resource is resolved through the owner's context when this is called, so the stored
        // value is the text itself, not the id.
        this.contentDescription = owner.context.getText(paramInt);
        return this;
    }

    @Override
    public final android.support.v7.app.ActionBar.Tab setContentDescription(CharSequence paramCharSequence) {
        this.contentDescription = paramCharSequence;
        return this;
    }

    @Override
    public final CharSequence getContentDescription() {
        return this.contentDescription;
    }

    /**
     * When the platform passes a transaction, the listener gets the owner's active transaction;
     * when the platform passes null, it gets null. After the listener returns, the owner commits,
     * so fragment work queued in the callback takes effect.
     */
    @Override
    public final void onTabSelected(ActionBar.Tab paramTab, FragmentTransaction paramFragmentTransaction) {
        this.tabListener.onTabSelected(this, paramFragmentTransaction != null ? owner.getActiveTransaction() : null);
        owner.commitActiveTransaction();
    }

    /**
     * Swaps the transaction as onTabSelected does, but no commit follows here. Anything queued
     * stays pending until a later commitActiveTransaction call.
     */
    @Override
    public final void onTabUnselected(ActionBar.Tab paramTab, FragmentTransaction paramFragmentTransaction) {
        this.tabListener.onTabUnselected(this, paramFragmentTransaction != null ? owner.getActiveTransaction() : null);
    }

    /**
     * Reselection commits in the same way as selection.
     */
    @Override
    public final void onTabReselected(ActionBar.Tab paramTab, FragmentTransaction paramFragmentTransaction) {
        this.tabListener.onTabReselected(this, paramFragmentTransaction != null ? owner.getActiveTransaction() : null);
        owner.commitActiveTransaction();
    }
}
