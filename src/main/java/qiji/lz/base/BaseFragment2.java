/*
 * Sets the context at construction, so it is usable before onAttach replaces it with the attached
 * context.
 */
package qiji.lz.base;

import android.content.Context;

/**
 * A page created with the context it works in, before it is attached.
 */
public abstract class BaseFragment2 extends BaseFragment {

    public BaseFragment2(Context context) {
        this.context = context;
    }
}
