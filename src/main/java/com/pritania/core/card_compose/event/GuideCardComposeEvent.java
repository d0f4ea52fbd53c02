package com.pritania.core.card_compose.event;

/**
 * 引导打开卡牌合成
 */
public class GuideCardComposeEvent {
}
