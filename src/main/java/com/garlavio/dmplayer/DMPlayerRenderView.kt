/*
 * Hosts a video output view inside an aspect-ratio frame and connects it to an ExoPlayer Player.
 * Both setPlayer and onAttachedToWindow call initSurface, which replaces any stale child with a
 * newly built SurfaceView, stores it in surface and calls bindSurface to hand it to the player
 * once one is set. bindSurface then calls updateVideoSize, which derives the frame's aspect ratio
 * from the player's video size and, for a TextureView, applies a rotation matrix that the layout
 * listener reapplies after each layout. onDetachedFromWindow reverses this: it pauses a GL
 * surface, detaches the view from the player, removes it and clears surface so the next attach
 * builds a new one.
 */
package com.garlavio.dmplayer

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.Player

class DMPlayerRenderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr : Int = 0
) : AspectRatioFrameLayout(context, attributeSet, defStyleAttr) {
    /**
     * Codes for the kind of output view initSurface builds; the chosen code decides which creation
     * branch runs.
     */
    private val surfaceTypeNone = 0
    private val surfaceTypeSurfaceView = 1
    private val surfaceTypeTextureView = 2
    private val surfaceTypeSphericalSurfaceView = 3
    private val surfaceTypeVideoDecoderGLSurfaceView = 4
    /**
     * Set by initSurface; when true, updateVideoSize passes 0 to setAspectRatio instead of the
     * video ratio.
     */
    private var isSpherical = false
    /**
     * Rotation last applied to a TextureView surface, read by the layout listener so it reapplies
     * the same angle after layout.
     */
    private var rotationDegrees = 0
    private var surface: View? = null
    private var player: Player? = null
    /**
     * Held in one field so updateVideoSize can remove this exact instance before adding it again,
     * which keeps the listener from being registered twice.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener {
            v, left, top, right, bottom, oldLeft, oldTop,
            oldRight, oldBottom -> handleLayoutChange(
        this@DMPlayerRenderView, v, left,
        top, right, bottom, oldLeft, oldTop,
        oldRight, oldBottom
    )
    }

    companion object {
        /**
         * Takes the owning view explicitly; the layout coordinates are ignored, because only the
         * current surface and rotationDegrees decide the result.
         */
        fun handleLayoutChange(
            view: DMPlayerRenderView,
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            val surfaceView = view.surface
            // Only a TextureView needs its rotation transform reapplied after layout.
            if (surfaceView is TextureView) {
                view.applyTransform(surfaceView, view.rotationDegrees)
            }
        }
    }


    fun setPlayer(player: Player) {
        // Stored before initSurface because bindSurface returns without binding anything while
        // player is null.
        this.player = player
        initSurface()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initSurface()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.i("DMPlayerRenderView", "onDetachedFromWindow")
        // Stops GL rendering before the view leaves the hierarchy.
        pauseGlSurface()
        // Clears the player's reference to this view before it is removed.
        if (surface is TextureView) {
            player?.clearVideoTextureView((surface as TextureView))
        } else if (surface is SurfaceView) {
            player?.clearVideoSurfaceView((surface as SurfaceView))
        }
        removeView(surface)
        // With surface null, the next initSurface cannot take its early return and builds a fresh
        // view.
        surface = null
    }

    fun updateVideoSize() {
        val player = this.player ?: return
        val videoSize = player.videoSize
        val width = videoSize.width
        val height = videoSize.height
        val rotationDegrees = videoSize.unappliedRotationDegrees
        // Example: 1920x1080 with a pixel ratio of 1.0 gives 1.778; a zero width or height gives
        // 0.
        var videoRatio =
            if (height == 0 || width == 0) 0f else width * videoSize.pixelWidthHeightRatio / height
        if (surface is TextureView) {
            // Try to apply rotation transformation when our surface is a TextureView.
            if (videoRatio > 0 && (rotationDegrees == 90 || rotationDegrees == 270)) {
                // We will apply a rotation 90/270 degree to the output texture of the TextureView.
                // In this case, the output video's width and height will be swapped.
                videoRatio = 1 / videoRatio
            }
            if (this.rotationDegrees != 0) {
                // The texture view's dimensions might be changed after layout step.
                // So add an OnLayoutChangeListener to apply rotation after layout step.
                surface?.removeOnLayoutChangeListener(layoutChangeListener)
            }
            this.rotationDegrees = rotationDegrees
            if (this.rotationDegrees != 0) {
                surface?.addOnLayoutChangeListener(layoutChangeListener)
            }
            // Runs even when the rotation is 0, so any earlier rotation matrix is replaced by an
            // identity matrix.
            applyTransform(surface as TextureView?, this.rotationDegrees)
        }
        applyAspectRatio(this, if (isSpherical) 0f else videoRatio)
    }

    private fun applyTransform(
        textureView: TextureView?,
        rotationDegrees: Int,
        ) {
        if (textureView == null) {
            return
        }
        val transformMatrix = Matrix()
        val textureViewWidth = textureView.width.toFloat()
        val textureViewHeight = textureView.height.toFloat()

        // Before the first layout the view is 0x0, so only the identity matrix is set; the layout
        // listener applies the rotation once the size is known.
        if (rotationDegrees != 0 && textureViewWidth != 0f && textureViewHeight != 0f) {

            val pivotPointX = textureViewWidth / 2
            val pivotPointY = textureViewHeight / 2

            // Rotate around the view center.
            transformMatrix.postRotate(rotationDegrees.toFloat(), pivotPointX, pivotPointY)

            // After rotation, scale the rotated texture to fit the TextureView size.
            val originalTextureRect = RectF(0f, 0f, textureViewWidth, textureViewHeight)
            val rotatedTextureRect = RectF()
            // Example: a 1600x900 view rotated 90 degrees about its center maps to a 900x1600
            // rect, so postScale by 1600/900 and 900/1600 stretches the rotated content back to
            // fill 1600x900.
            transformMatrix.mapRect(rotatedTextureRect, originalTextureRect)
            transformMatrix.postScale(
                textureViewWidth / rotatedTextureRect.width(),
                textureViewHeight / rotatedTextureRect.height(),
                pivotPointX,
                pivotPointY
            )
        }
        textureView.setTransform(transformMatrix)
    }

    private fun applyResizeMode(layout: AspectRatioFrameLayout, resizeMode: Int) {
        layout.setResizeMode(resizeMode)
    }

    private fun applyAspectRatio(out: AspectRatioFrameLayout?, newAspectRatio: Float) {
        out?.setAspectRatio(newAspectRatio)
    }

    fun initSurface() {
        // Keeps an existing surface whose underlying Surface is still valid, so repeated calls
        // from attach and setPlayer do not rebuild it.
        if (surface != null && (surface as SurfaceView).holder.surface.isValid) {
            return
        }
        Log.i("DMPlayerRenderView", "initSurface")
        // The type is fixed here, so this is the only code the branches below are compared
        // against.
        val surfaceViewType = surfaceTypeSurfaceView
        var newSurfaceViewInstance: View? = null
        var newSurfaceView: View? = surface
        if (newSurfaceView != null) {
            removeView(newSurfaceView)
        }
        // Resize mode 0 is passed to setResizeMode before the new view is added.
        applyResizeMode(this@DMPlayerRenderView, 0)
        var isSphericalCreated = false
        if (surfaceViewType != surfaceTypeNone) {
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            if (surfaceViewType == surfaceTypeTextureView) {
                newSurfaceViewInstance = TextureView(context)
            } else if (surfaceViewType == surfaceTypeSphericalSurfaceView) {
                // The class is looked up by name at runtime; any lookup or construction failure is
                // rethrown as IllegalStateException carrying the cause.
                try {
                    val clazz =
                        Class.forName("com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView")
                    val constructor = clazz.getConstructor(Context::class.java)
                    newSurfaceView = constructor.newInstance(context) as View
                    isSphericalCreated = true
                } catch (e: Exception) {
                    throw IllegalStateException(
                        "spherical_gl_surface_view requires an ExoPlayer dependency",
                        e
                    )
                }
            } else if (surfaceViewType == surfaceTypeVideoDecoderGLSurfaceView) {
                try {
                    val clazz =
                        Class.forName("com.google.android.exoplayer2.video.VideoDecoderGLSurfaceView")
                    val constructor = clazz.getConstructor(Context::class.java)
                    newSurfaceView = constructor.newInstance(context) as View
                } catch (e: Exception) {
                    throw IllegalStateException(
                        "video_decoder_gl_surface_view requires an ExoPlayer dependency",
                        e
                    )
                }
            } else {
                newSurfaceViewInstance = SurfaceView(context)
            }
            // Only the TextureView and SurfaceView branches fill newSurfaceViewInstance, while the
            // reflective branches write newSurfaceView directly, so this merge keeps whichever
            // view was built.
            if (newSurfaceViewInstance != null) {
                newSurfaceView = newSurfaceViewInstance
            }
            newSurfaceView?.layoutParams = layoutParams
            newSurfaceView?.isClickable = false
            // Index 0 places the video view beneath any other children of the frame.
            addView(newSurfaceView, 0)
        } else {
            newSurfaceView = null
        }
        surface = newSurfaceView
        isSpherical = isSphericalCreated
        bindSurface()
    }

    private fun bindSurface() {
        val player = this.player ?: return
        Log.i("DMPlayerRenderView", "bindSurface")
        // The surface is bound and the size updated only when the player reports command 27 as
        // available; otherwise the view stays unbound.
        if (player.isCommandAvailable(27)) {
            if (surface is TextureView) {
                player.setVideoTextureView((surface as TextureView?)!!)
            } else if (surface is SurfaceView) {
                player.setVideoSurfaceView((surface as SurfaceView?)!!)
            }
            // Sizes the frame right after binding, using the player's current video size.
            updateVideoSize()
        }

    }

    fun reset() {
    }

    fun pauseGlSurface() {
        // Only GLSurfaceView instances have onPause called.
        if (surface is GLSurfaceView) {
            (surface as GLSurfaceView).onPause()
        }
    }

}
