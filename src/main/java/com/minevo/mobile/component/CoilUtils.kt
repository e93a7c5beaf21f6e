package com.minevo.mobile.component

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import coil.decode.ImageDecoderDecoder
import coil.decode.u1427_2
import coil.request.CachePolicy

object CoilUtils {
    fun init(context: Context) {
        // Failures are printed and passed to u2ceu2c9.u2bc_2 instead of being thrown, so the
        // caller carries on.
        try {
            coil.u2c9_2.u2bb_2(context)
                .e(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Bitmap.Config.HARDWARE
                    else Bitmap.Config.RGB_565
                )
                .l(CachePolicy.ENABLED)
                .n(CachePolicy.ENABLED)
                .o(CachePolicy.ENABLED)
                .d(true)
                .m {
                    u2bcu1d4e.u2bd_2.u2bb_2(context).b(0.25).a()
                }
                .k {
                    coil.disk.u2bb_2.u2bb_3()
                        .b(context.cacheDir.resolve("image_cache"))
                        .d(0.02)
                        .a()
                }
                .j(
                    coil.u2bc_2.u2bb_2().apply {
                        // ImageDecoder exists only from API 28, so older versions use the other
                        // decoder factory.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            a(ImageDecoderDecoder.Factory())
                        } else {
                            a(u1427_2.u2bc_2())
                        }
                    }.e()
                )
                .f().run(coil.u2bb_2::c)
        } catch (e: Exception) {
            e.printStackTrace()
            u2ceu2c9.u2bc_2.b(e)
        }
    }
}
