package com.pritania.core.card_compose.event;

/**
 * 刷新已拥有的卡牌列表
 */
public class CardComposeRefreshCardListEvent {
}
