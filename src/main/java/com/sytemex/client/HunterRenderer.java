/*
 * Renders HunterEntity through GeckoLib with a HunterModel, and the constructor stacks a
 * HunterGlowLayer on top of the base model.
 */
package com.sytemex.client;

import com.sytemex.entity.HunterEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HunterRenderer extends GeoEntityRenderer<HunterEntity> {

    public HunterRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new HunterModel());
        this.addRenderLayer(new HunterGlowLayer(this));
    }
}
