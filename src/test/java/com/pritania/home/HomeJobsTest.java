package com.pritania.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.pritania.App;
import com.pritania.AppTestRunner;
import com.pritania.R;
import com.pritania.adapter.WelfareAdapter;
import com.pritania.fragment.IndexFragment;
import com.pritania.fragment.WelfareFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

/** The home tab's jobs J14-J18, from the app's start. */
@RunWith(AppTestRunner.class)
public class HomeJobsTest {

    private static FragmentActivity main() {
        Activity splash = App.launch();
        for (DialogFragment dialog : App.dialogs((FragmentActivity) splash)) {
            App.click(dialog.getDialog().getWindow().getDecorView(), R.id.tv_agree);
        }
        App.pass(6000);
        Activity main = App.next(splash);
        for (int i = 0; main == null && i < 20; i++) {
            App.pass(1000);
            main = App.next(splash);
        }
        return (FragmentActivity) main;
    }

    /** The home tab's view (IndexFragment). */
    private static View home(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) return f.getView();
        }
        return null;
    }

    /** The shown WelfareFragment's list. */
    private static RecyclerView shownList(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WelfareFragment && f.isResumed()) return f.getView().findViewById(R.id.rv_welfare);
        }
        return null;
    }

    @Test
    public void welfareCatalog() { // J14
        FragmentActivity main = main();
        App.pass(500);
        TabLayout tabs = home(main).findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        List<String> shown = App.texts(shownList(main));
        assertTrue(shown.contains("Dragon Knight skin") && shown.contains("皮肤礼包"));
        tabs.getTabAt(2).select();
        App.pass(500);
        shown = App.texts(shownList(main));
        assertTrue(shown.contains("Wireless earphones") && shown.contains("保温杯"));
    }
}
