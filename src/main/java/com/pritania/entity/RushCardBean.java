/*
 * Read-only int status plus a nested SprintCard that holds only an id.
 */
package com.pritania.entity;

/**
 * 冲刺卡
 */
public class RushCardBean {
    private int status;
    private SprintCard sprintCard;

    public int getStatus() {
        return status;
    }

    /**
     * Null when no card was set, so callers must check it before calling getId.
     */
    public SprintCard getSprintCard() {
        return sprintCard;
    }

    public static class SprintCard {
        private int id;

        public int getId() {
            return id;
        }
    }
}
