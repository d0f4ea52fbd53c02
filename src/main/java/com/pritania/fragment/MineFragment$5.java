/*
 * Gives the fragment a callback whose call accepts any argument and does nothing.
 */
package com.pritania.fragment;

import com.pritania.plugs.CallBack;

class MineFragment$5 implements CallBack {
    final MineFragment this$0;

    MineFragment$5(MineFragment fragment) {
        this.this$0 = fragment;
    }

    public void call(Object o) {
    }
}
