package com.pritania.entity

//通用配置
class CommonConfigBean {
    //内容模块是否一直显示 true 是     false 否
    var openAdContentModule = false
    //看视频获取次数 1获取个采集器活跃值,默认为 100
    var activityLimit = 100
    //内容页看广告数量  达标后 发放 激励 广告奖励 无限次     -1不发放
    var adContentTransformToRewardAd = -1
    //内容页广告 posid
    var ksAdContentPosId = LongArray(0)
}
