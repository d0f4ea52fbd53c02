/*
 * Lists the apps this code builds; ConfigManager switches on the selected one.
 */
package com.pritania.config;

/**
 * 同一套代码打出的各个APP（按包名选择）
 */
public enum APP {
    WelfareLife, HeHeBoxHuaWei, IdolStar, DreamSkin, OuHuangSendSkin, MagicPlay, LuckCat, SkinChangeKing, NationalParadise, SkinTalent
}
