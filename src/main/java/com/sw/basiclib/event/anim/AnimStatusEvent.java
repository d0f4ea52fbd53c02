/*
 * Immutable message whose single flag is fixed at construction and read through isStart.
 */
package com.sw.basiclib.event.anim;

/**
 * 动画开关：广告展示时关闭（false），播放完成后恢复（true）
 */
public class AnimStatusEvent {
    private final boolean start;

    public AnimStatusEvent(boolean start) {
        this.start = start;
    }

    public boolean isStart() {
        return start;
    }
}
