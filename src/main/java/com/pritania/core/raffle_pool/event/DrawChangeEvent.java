package com.pritania.core.raffle_pool.event;

/**
 * 抽奖次数修改事件总线。
 */
public class DrawChangeEvent {
}
