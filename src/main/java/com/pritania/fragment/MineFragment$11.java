/*
 * Gives the fragment a callback whose call ignores its argument and does nothing.
 */
package com.pritania.fragment;

import com.pritania.plugs.CallBack;

class MineFragment$11 implements CallBack {
    final MineFragment this$0;

    MineFragment$11(MineFragment fragment) {
        this.this$0 = fragment;
    }

    public void call(Object o) {
    }
}
