/*
 * Interactive grid view for a single-stroke path puzzle. Cells are indexed row-major, the path
 * starts at road.getStart() and grows one adjacent open cell at a time, and the board counts as
 * passed when the path length reaches road.getOpenCount(). Touches go through onTouchEvent to
 * moveTo or to a cut-back, and every change runs onPathChanged, which redraws, hands a copy of the
 * path to the listener and checks for completion. getHelp backtracks through solve, pruned by
 * canFinish, to find a completion of the longest still-solvable prefix, then adds that solution's
 * next cell as a hint. initGrid must be given a non-null listener, because onPathChanged, getHelp
 * and onDraw call it directly.
 */
package com.pritania.game.UtilView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pritania.game.bean.Bean_Road;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * 一笔画棋盘：从起点出发，每步走到上下左右相邻的格子，不能重复，走完所有可走的格子即过关
 */
public class Grid_Yibi extends View {

    /**
     * By how it is used: saveYibi gets a snapshot after each change, stopGettingRoad is polled at
     * every solve step to abandon the search, passed fires at full length, setIsHelping is set
     * true by getHelp and false by refreshGrid, and isHelping gates the hint colour.
     */
    public interface Listener {
        void saveYibi(Bean_Road bean_road, List<Integer> list);

        boolean stopGettingRoad();

        void passed(Bean_Road bean_road);

        void setIsHelping(boolean isHelping);

        boolean isHelping();
    }

    private Bean_Road road;
    private Listener listener;
    /**
     * Cell indices in walking order; once a road is set, element 0 stays the start, since undo
     * needs two cells and every cut-back keeps at least one.
     */
    private final List<Integer> path = new ArrayList<>();
    private int hint = -1;//提示走出的一步

    private final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Board geometry in pixels, computed in each onDraw and read by onTouchEvent; cellSize stays 0
     * until the first draw, so touches are ignored until then.
     */
    private float cellSize, offsetX, offsetY;

    public Grid_Yibi(Context context) {
        this(context, null);
    }

    public Grid_Yibi(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#FF8F00"));
        // Round caps make consecutive segments overlap smoothly at the cell centres.
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void initGrid(Bean_Road road, Listener listener) {
        this.road = road;
        this.listener = listener;
        // Needed because onMeasure derives the height from the road's rows and columns.
        requestLayout();
        refreshGrid();
    }

    /**
     * 重新开始本关
     */
    public void refreshGrid() {
        path.clear();
        hint = -1;
        if (road != null) {
            // Only the start is kept; the listener gets no saveYibi or passed call here, only the
            // helping flag is reset.
            path.add(road.getStart());
        }
        if (listener != null) {
            listener.setIsHelping(false);
        }
        invalidate();
    }

    public List<Integer> getPath() {
        // A copy, so a list the listener keeps does not change with later moves.
        return new ArrayList<>(path);
    }

    /**
     * 走到格子index：须与当前终点相邻、可走且未走过；退回上一格则撤销一步
     */
    public boolean moveTo(int index) {
        // A finished path accepts no more moves.
        if (road == null || path.size() == road.getOpenCount()) {
            return false;
        }
        // Moving onto the second-last cell undoes the last step; for example, path [0,1,2] with
        // index 1 gives [0,1].
        if (path.size() > 1 && index == path.get(path.size() - 2)) {
            path.remove(path.size() - 1);
        } else if (road.isOpen(index) && !path.contains(index) && road.isNeighbor(path.get(path.size() - 1), index)) {
            path.add(index);
        } else {
            return false;
        }
        hint = -1;
        onPathChanged();
        return true;
    }

    /**
     * 提示：保留当前路线中还能走完的部分，再按一个解走出下一步
     */
    public void getHelp() {
        if (road == null || path.size() == road.getOpenCount()) {
            return;
        }
        listener.setIsHelping(true);
        // Tries the whole path first and then shorter prefixes down to the start alone, so the
        // path is cut back only as far as needed: if [s,a,b] has no completion but [s,a] does, b
        // is replaced by the solution's next cell. If no prefix works, or the listener aborts, the
        // path is unchanged but helping stays true.
        for (int k = path.size(); k >= 1; k--) {
            List<Integer> route = new ArrayList<>(path.subList(0, k));
            boolean[] visited = new boolean[road.getRow() * road.getColumn()];
            for (int i = 0; i < visited.length; i++) {
                // Closed cells count as visited so the search never enters them.
                visited[i] = !road.isOpen(i) || route.contains(i);
            }
            if (solve(route, visited)) {
                path.subList(k, path.size()).clear();
                // route now holds a full solution longer than k, so route.get(k) is the cell right
                // after the kept prefix.
                hint = route.get(k);
                path.add(hint);
                onPathChanged();
                return;
            }
        }
    }

    private void onPathChanged() {
        invalidate();
        listener.saveYibi(road, getPath());
        if (path.size() == road.getOpenCount()) {
            listener.passed(road);
        }
    }

    /**
     * Depth-first backtracking through neighbours in up, down, left, right order; every failed try
     * is undone, so on false route and visited are back as they were, and on true route holds the
     * full path.
     */
    private boolean solve(List<Integer> route, boolean[] visited) {
        // Checked at every level so the listener can cut a long search short; an abort counts as
        // failure.
        if (listener.stopGettingRoad()) {
            return false;
        }
        if (route.size() == road.getOpenCount()) {
            return true;
        }
        int end = route.get(route.size() - 1);
        if (!canFinish(end, visited, route.size())) {
            return false;
        }
        for (int next : neighbors(end)) {
            if (!visited[next]) {
                visited[next] = true;
                route.add(next);
                if (solve(route, visited)) {
                    return true;
                }
                visited[next] = false;
                route.remove(route.size() - 1);
            }
        }
        return false;
    }

    /**
     * 剪枝：剩下的格子都须与终点连通，且最多一个格子只剩一条通路（它只能是最后一格）
     */
    private boolean canFinish(int end, boolean[] visited, int walked) {
        // Breadth-first from the end over unvisited cells; the end itself is already visited, so
        // reached counts only cells still to walk.
        boolean[] seen = new boolean[visited.length];
        Deque<Integer> queue = new ArrayDeque<>();
        queue.add(end);
        int reached = 0;
        while (!queue.isEmpty()) {
            for (int n : neighbors(queue.poll())) {
                if (!visited[n] && !seen[n]) {
                    seen[n] = true;
                    reached++;
                    queue.add(n);
                }
            }
        }
        // Reaching fewer than getOpenCount() minus walked means some remaining cell is cut off.
        if (reached != road.getOpenCount() - walked) {
            return false;
        }
        // A remaining cell with at most one free neighbour, counting the end, can be entered but
        // not left, so it must be the last cell; two such cells cannot both be last.
        int deadEnds = 0;
        for (int i = 0; i < visited.length; i++) {
            if (!visited[i]) {
                int degree = 0;
                for (int n : neighbors(i)) {
                    if (!visited[n] || n == end) {
                        degree++;
                    }
                }
                if (degree <= 1) {
                    deadEnds++;
                }
            }
        }
        return deadEnds <= 1;
    }

    private List<Integer> neighbors(int index) {
        List<Integer> list = new ArrayList<>(4);
        // Row-major: with 4 columns, index 6 is row 1, column 2, and its neighbours are 2, 10 (if
        // there is a third row), 5 and 7.
        int r = index / road.getColumn(), c = index % road.getColumn();
        if (r > 0) list.add(index - road.getColumn());
        if (r < road.getRow() - 1) list.add(index + road.getColumn());
        if (c > 0) list.add(index - 1);
        if (c < road.getColumn() - 1) list.add(index + 1);
        return list;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (300 * getResources().getDisplayMetrics().density) : MeasureSpec.getSize(widthMeasureSpec);
        // Keeps cells square: width 900 with 5 rows and 6 columns gives 750; multiplying before
        // dividing limits integer truncation.
        int height = road == null ? width : width * road.getRow() / road.getColumn();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (road == null) {
            return;
        }
        // The smaller fit keeps cells square, and the offsets centre the board in the leftover
        // space.
        cellSize = Math.min(getWidth() / (float) road.getColumn(), getHeight() / (float) road.getRow());
        offsetX = (getWidth() - cellSize * road.getColumn()) / 2;
        offsetY = (getHeight() - cellSize * road.getRow()) / 2;
        // For a cellSize of 120: a gap of 10, a corner radius of 20 and a 24-pixel line.
        float gap = cellSize / 12;
        for (int i = 0; i < road.getRow() * road.getColumn(); i++) {
            if (!road.isOpen(i)) {
                continue;
            }
            // Precedence: the hint while helping, then the start, then walked cells, then free
            // cells; closed cells are skipped.
            if (i == hint && listener.isHelping()) {
                cellPaint.setColor(Color.parseColor("#4CAF50"));
            } else if (i == road.getStart()) {
                cellPaint.setColor(Color.parseColor("#FF6F00"));
            } else if (path.contains(i)) {
                cellPaint.setColor(Color.parseColor("#FFCC80"));
            } else {
                cellPaint.setColor(Color.parseColor("#E0E0E0"));
            }
            float x = offsetX + i % road.getColumn() * cellSize, y = offsetY + i / road.getColumn() * cellSize;
            rect.set(x + gap, y + gap, x + cellSize - gap, y + cellSize - gap);
            canvas.drawRoundRect(rect, gap * 2, gap * 2, cellPaint);
        }
        linePaint.setStrokeWidth(cellSize / 5);
        for (int i = 1; i < path.size(); i++) {
            canvas.drawLine(centerX(path.get(i - 1)), centerY(path.get(i - 1)), centerX(path.get(i)), centerY(path.get(i)), linePaint);
        }
    }

    private float centerX(int index) {
        return offsetX + (index % road.getColumn() + 0.5f) * cellSize;
    }

    private float centerY(int index) {
        return offsetY + (index / road.getColumn() + 0.5f) * cellSize;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (road == null || cellSize <= 0) {
            return false;
        }
        // floor rather than a cast, so a touch just left of or above the board gives -1 instead of
        // 0 and is rejected.
        int c = (int) Math.floor((event.getX() - offsetX) / cellSize);
        int r = (int) Math.floor((event.getY() - offsetY) / cellSize);
        if (c < 0 || r < 0 || c >= road.getColumn() || r >= road.getRow()) {
            // Outside touches are consumed but ignored, so a drag that leaves the board keeps its
            // gesture.
            return true;
        }
        int index = r * road.getColumn() + c;
        int position = path.indexOf(index);
        // Even on a finished board, pressing an earlier cell cuts the path back to it: [5,6,7,11]
        // pressed on 6 leaves [5,6].
        if (event.getAction() == MotionEvent.ACTION_DOWN && position >= 0 && position < path.size() - 1) {
            //按在已走过的格子上：从这里接着画
            path.subList(position + 1, path.size()).clear();
            hint = -1;
            onPathChanged();
        } else if (position != path.size() - 1) {
            moveTo(index);
        }
        return true;
    }
}
