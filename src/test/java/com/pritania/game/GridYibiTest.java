package com.pritania.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pritania.game.Util.RoadValuesUtil;
import com.pritania.game.UtilView.Grid_Yibi;
import com.pritania.game.bean.Bean_Road;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.pritania.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** J41 one-line puzzle: one stroke through every open cell, adjacent steps, no revisits; help follows a solution. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class GridYibiTest {
    private int passed;
    private boolean helping;

    private final Grid_Yibi.Listener listener = new Grid_Yibi.Listener() {
        public void saveYibi(Bean_Road road, List<Integer> list) { }
        public boolean stopGettingRoad() { return false; }
        public void passed(Bean_Road road) { passed++; }
        public void setIsHelping(boolean isHelping) { helping = isHelping; }
        public boolean isHelping() { return helping; }
    };

    @Test
    public void strokeRuleHelpAndLevels() {
        Grid_Yibi grid = new Grid_Yibi(RuntimeEnvironment.getApplication());
        grid.initGrid(new Bean_Road("S.#,...,..."), listener); // cells 0..8, cell 2 blocked
        assertFalse(grid.moveTo(4));  // not adjacent to the start
        assertTrue(grid.moveTo(1));
        assertFalse(grid.moveTo(2));  // adjacent but blocked
        for (int cell : new int[]{4, 3}) assertTrue(grid.moveTo(cell));
        assertFalse(grid.moveTo(0));  // visited
        for (int cell : new int[]{6, 7, 8, 5}) assertTrue(grid.moveTo(cell));
        assertEquals(1, passed);

        // 0,1,4,7 cannot cover the rest; help keeps 0,1,4 and steps to 3, the only step left on a solution
        grid.initGrid(new Bean_Road("S..,...,..."), listener);
        for (int cell : new int[]{1, 4, 7}) assertTrue(grid.moveTo(cell));
        grid.getHelp();
        assertTrue(helping);
        assertEquals(Arrays.asList(0, 1, 4, 3), grid.getPath());

        // every bundled level is solved by repeated help
        for (List<Bean_Road> level : RoadValuesUtil.roadValuesList) {
            for (Bean_Road road : level) {
                passed = 0;
                grid.initGrid(road, listener);
                for (int i = 1; i < road.getOpenCount(); i++) grid.getHelp();
                assertEquals(1, passed);
            }
        }
    }
}
