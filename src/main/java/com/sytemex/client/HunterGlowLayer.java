/*
 * Adds GeckoLib's auto-glowing layer to the hunter's renderer without changes, so the glowing
 * parts of the hunter's texture draw the way GeckoLib defines.
 */
package com.sytemex.client;

import com.sytemex.entity.HunterEntity;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class HunterGlowLayer extends AutoGlowingGeoLayer<HunterEntity> {

    public HunterGlowLayer(GeoEntityRenderer<HunterEntity> renderer) {
        super(renderer);
    }
}
