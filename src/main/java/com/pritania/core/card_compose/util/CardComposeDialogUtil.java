package com.pritania.core.card_compose.util;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pritania.BaseActivity;
import com.pritania.core.card_compose.bean.CardComposeBean;
import com.pritania.core.card_compose.bean.CardComposeDrawCardBean;
import com.pritania.core.card_compose.bean.CardComposeFaileBean;
import com.pritania.core.card_compose.bean.CardComposeRecordBean;
import com.pritania.core.card_compose.dialog.CardComposeDrawCardDialog;
import com.pritania.core.card_compose.dialog.CardComposeEightDialog;
import com.pritania.core.card_compose.dialog.CardComposeEntranceDialog;
import com.pritania.core.card_compose.dialog.CardComposeFaileDialog;
import com.pritania.core.card_compose.dialog.CardComposeFiveDialog;
import com.pritania.core.card_compose.dialog.CardComposeRuleDialog;
import com.pritania.core.card_compose.dialog.CardComposeSuccessDialog;
import com.pritania.core.card_compose.dialog.CardComposeThreeDialog;

import java.util.List;

public class CardComposeDialogUtil {
    /**
     * 显示合成入口界面
     * @param context
     */
    public static void showEntranceDialog(Context context) {
        CardComposeEntranceDialog cardComposeEntranceDialog = new CardComposeEntranceDialog();
        cardComposeEntranceDialog.setCancelable(false);
        try {
            FragmentManager supportFragmentManager = ((BaseActivity) context).getSupportFragmentManager();
            FragmentTransaction ft = supportFragmentManager.beginTransaction();
            ft.add(cardComposeEntranceDialog, "entrance_dialog");
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示抽卡界面
     * @param context
     * @param cardComposeDrawCardBeans
     */
    public static void showDrawCardDialog(Context context, List<CardComposeDrawCardBean> cardComposeDrawCardBeans) {
        CardComposeDrawCardDialog cardComposeDrawCardDialog = new CardComposeDrawCardDialog(cardComposeDrawCardBeans);
        cardComposeDrawCardDialog.setCancelable(false);
        try {
            FragmentManager supportFragmentManager = ((BaseActivity) context).getSupportFragmentManager();
            FragmentTransaction ft = supportFragmentManager.beginTransaction();
            ft.add(cardComposeDrawCardDialog, "draw_card_dialog");
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示合成三合一界面
     * @param context
     * @param cardComposeBean
     */
    public static void showComposeThreeDialog(Context context, CardComposeBean cardComposeBean) {
        CardComposeThreeDialog cardComposeThreeDialog = new CardComposeThreeDialog(cardComposeBean);
        cardComposeThreeDialog.setCancelable(false);
        try {
            FragmentManager supportFragmentManager = ((BaseActivity) context).getSupportFragmentManager();
            FragmentTransaction ft = supportFragmentManager.beginTransaction();
            ft.add(cardComposeThreeDialog, "compose_three_dialog");
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示合成五合一界面
     * @param context
     * @param cardComposeBean
     */
    public static void showComposeFiveDialog(Context context, CardComposeBean cardComposeBean) {
        CardComposeFiveDialog cardComposeFiveDialog = new CardComposeFiveDialog(cardComposeBean);
        cardComposeFiveDialog.setCancelable(false);
        try {
            FragmentManager supportFragmentManager = ((BaseActivity) context).getSupportFragmentManager();
            FragmentTransaction ft = supportFragmentManager.beginTransaction();
            ft.add(cardComposeFiveDialog, "compose_five_dialog");
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示合成八合一界面
     * @param context
     * @param cardComposeBean
     */
    public static void showComposeEightDialog(Context context, CardComposeBean cardComposeBean) {
        CardComposeEightDialog cardComposeEightDialog = new CardComposeEightDialog(cardComposeBean);
        cardComposeEightDialog.setCancelable(false);
        try {
            FragmentManager supportFragmentManager = ((BaseActivity) context).getSupportFragmentManager();
            FragmentTransaction ft = supportFragmentManager.beginTransaction();
            ft.add(cardComposeEightDialog, "compose_eight_dialog");
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示合成失败界面
     * @param context
     * @param cardComposeFaileBean
     */
    public static void showComposeFaileDialog(Context context, CardComposeFaileBean cardComposeFaileBean) {
        CardComposeFaileDialog cardComposeFaileDialog = new CardComposeFaileDialog(cardComposeFaileBean);
        cardComposeFaileDialog.setCancelable(false);
        try {
            FragmentManager supportFragmentManager = ((BaseActivity) context).getSupportFragmentManager();
            FragmentTransaction ft = supportFragmentManager.beginTransaction();
            ft.add(cardComposeFaileDialog, "compose_faile_dialog");
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示合成成功界面
     * @param context
      * @param cardComposeRecordBean
     */
    public static void showComposeSuccess(Context context, CardComposeRecordBean cardComposeRecordBean) {
        CardComposeSuccessDialog cardComposeSuccessDialog = new CardComposeSuccessDialog(cardComposeRecordBean);
        cardComposeSuccessDialog.setCancelable(false);
        try {
            FragmentManager supportFragmentManager = ((BaseActivity) context).getSupportFragmentManager();
            FragmentTransaction ft = supportFragmentManager.beginTransaction();
            ft.add(cardComposeSuccessDialog, "compose_success_dialog");
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示合成规则界面
     * @param context
     */
    public static void showCardComposeRule(Context context) {
        CardComposeRuleDialog cardComposeRuleDialog = new CardComposeRuleDialog();
        cardComposeRuleDialog.setCancelable(false);
        try {
            FragmentManager supportFragmentManager = ((BaseActivity) context).getSupportFragmentManager();
            FragmentTransaction ft = supportFragmentManager.beginTransaction();
            ft.add(cardComposeRuleDialog, "compose_rule_dialog");
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
