package com.pritania.widget.barrage

import java.io.Serializable

class Barrage(var barrageInfo:String, var barrageUrl:String):Serializable {
}
