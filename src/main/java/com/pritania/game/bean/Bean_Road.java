/*
 * Parses a comma-separated grid map into one flat array of walkable cells, where each cell's index
 * is row * column + column index. The constructor fills every field, and the getters, isOpen and
 * isNeighbor only read them afterwards.
 */
package com.pritania.game.bean;

/**
 * 一笔画关卡：行列数、起点和可走的格子
 * 地图每行一段，用逗号分隔：'S' 起点，'.' 可走，'#' 障碍
 */
public class Bean_Road {
    private final int row;
    private final int column;
    private int start;
    private final boolean[] open;
    private int openCount;

    /**
     * Each row must be at least as long as the first, because column comes from rows[0] and
     * charAt(c) throws on a shorter row. 'S' counts as open, so openCount includes the start cell.
     * With no 'S', start stays 0; with several, the last one wins.
     */
    public Bean_Road(String map) {
        String[] rows = map.split(",");
        row = rows.length;
        column = rows[0].length();
        open = new boolean[row * column];
        for (int r = 0; r < row; r++) {
            for (int c = 0; c < column; c++) {
                char ch = rows[r].charAt(c);
                int index = r * column + c;
                open[index] = ch != '#';
                if (ch == 'S') {
                    start = index;
                }
                if (open[index]) {
                    openCount++;
                }
            }
        }
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public int getStart() {
        return start;
    }

    public int getOpenCount() {
        return openCount;
    }

    /**
     * The bounds check makes an out-of-range index count as closed instead of throwing.
     */
    public boolean isOpen(int index) {
        return index >= 0 && index < open.length && open[index];
    }

    /**
     * 两个格子是否上下左右相邻
     */
    public boolean isNeighbor(int a, int b) {
        // With column 4, cells 5 and 6 are row 1 columns 1 and 2, so their distance is 1 and they
        // are neighbors. Cells 3 and 4 are at row 0 column 3 and row 1 column 0, so their distance
        // is 4 and a row wrap is rejected.
        int ra = a / column, ca = a % column, rb = b / column, cb = b % column;
        return Math.abs(ra - rb) + Math.abs(ca - cb) == 1;
    }
}
