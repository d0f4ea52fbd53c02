package com.pritania.core.raffle_pool.event;

/**
 * 打开抽奖机。
 */
public class GoRafflePoolEvent {}
