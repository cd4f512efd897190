/*
 * Points GeckoLib at the hunter's geometry, texture and animation files in the sytemex namespace.
 * Each getter ignores the hunter it is given, so every hunter, in every state, shares one model,
 * one skin and one animation file.
 */
package com.sytemex.client;

import com.sytemex.entity.HunterEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HunterModel extends GeoModel<HunterEntity> {

    @Override
    public ResourceLocation getModelResource(HunterEntity animatable) {
        return new ResourceLocation("sytemex", "geo/hunter.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HunterEntity animatable) {
        return new ResourceLocation("sytemex", "textures/entity/hunter.png");
    }

    @Override
    public ResourceLocation getAnimationResource(HunterEntity animatable) {
        return new ResourceLocation("sytemex", "animations/hunter.animation.json");
    }
}
