// Stand-in for the Smartlook SDK: how screens would be recorded.
package com.smartlook.android.core.video.annotation

enum class RenderingMode { NATIVE, WIREFRAME, NO_RENDERING }
