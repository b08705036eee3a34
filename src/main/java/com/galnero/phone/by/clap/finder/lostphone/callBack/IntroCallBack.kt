/*
 * Callback through which an intro page reports a tap along with its position.
 */
package com.galnero.phone.by.clap.finder.lostphone.callBack

interface IntroCallBack{
    fun onClick(pos:Int)
}
