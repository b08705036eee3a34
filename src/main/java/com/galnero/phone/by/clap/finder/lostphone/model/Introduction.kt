package com.galnero.phone.by.clap.finder.lostphone.model

import android.content.Context

/**
 * One intro page: image, title and description resource ids (0 for the ad page).
 */
class Introduction(context: Context, val imageId: Int, val title: Int, val description: Int)
