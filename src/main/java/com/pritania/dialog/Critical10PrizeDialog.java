/*
 * Subclasses CriticalPrizeDialog unchanged, with a Listener that adds no methods.
 */
package com.pritania.dialog;

/**
 * 第10次暴击的奖品弹窗：即 CriticalPrizeDialog（旧名，CriticalVideoTipListener 用它的 Listener）
 */
public class Critical10PrizeDialog extends CriticalPrizeDialog {

    /**
     * Implementers need only the parent Listener's methods.
     */
    public interface Listener extends CriticalPrizeDialog.Listener {
    }
}
