/*
 * Holds the inputs of an analysis result request as a fluent builder. Each build method assigns
 * one field and returns the same object, so calls chain after a nested Build.create(). The base
 * class has two generic level slots, and most nested subclasses give them dimension names through
 * their own getters, with the slot each name reads differing per subclass. MuscleAgeParams,
 * SensitiveParams and SunscreenParams write their levels to fields of their own, so getChild1Level
 * and getChild2Level stay null for them. Every create() except the skin colour one returns the
 * base type, so callers cast to reach the named getters.
 */
package com.zenvonix.detection.model;

import com.zenvonix.cblib.common.enums.MirrorVersionType;
import com.zenvonix.detection.enums.AnalysisResultLevel;
import com.zenvonix.detection.enums.AnalysisType;

/**
 * 获取结果请求类
 */
public class AnalysisParams {

    private AnalysisType analysisType;
    /**
     * Left without private so that the nested subclasses can assign it through this.
     */
    AnalysisResultLevel child1Level;
    AnalysisResultLevel child2Level;
    /**
     * A plain int, so it reads 0 until buildRandom is called; skin and versionType stay null until
     * built.
     */
    private int random;
    private String skin;
    private MirrorVersionType versionType;

    public AnalysisParams buildAnalysisType(AnalysisType analysisType) {
        this.analysisType = analysisType;
        return this;
    }

    /**
     * Subclasses override this, so the field that receives the value depends on the object
     * create() returned.
     */
    public AnalysisParams buildOneLevel(AnalysisResultLevel child1Level) {
        this.child1Level = child1Level;
        return this;
    }

    public AnalysisParams buildRandom(int random) {
        this.random = random;
        return this;
    }

    public AnalysisParams buildSkin(String skin) {
        this.skin = skin;
        return this;
    }

    /**
     * As with buildOneLevel, the field written depends on the runtime subclass.
     */
    public AnalysisParams buildTwoLevel(AnalysisResultLevel child2Level) {
        this.child2Level = child2Level;
        return this;
    }

    public AnalysisParams buildVersionType(MirrorVersionType versionType) {
        this.versionType = versionType;
        return this;
    }

    public AnalysisType getAnalysisType() {
        return analysisType;
    }

    public AnalysisResultLevel getChild1Level() {
        return child1Level;
    }

    public AnalysisResultLevel getChild2Level() {
        return child2Level;
    }

    public int getRandom() {
        return random;
    }

    public String getSkin() {
        return skin;
    }

    public MirrorVersionType getVersionType() {
        return versionType;
    }

    /**
     * Water is stored in slot one and oil in slot two, so buildOneLevel must carry the water
     * level.
     */
    public static class MoistParams extends AnalysisParams {

        public static class Build {

            public static AnalysisParams create() {
                return new MoistParams();
            }
        }

        /**
         * Writes the same slot as the inherited method, so getChild1Level and getWaterLevel agree.
         */
        public AnalysisParams buildOneLevel(AnalysisResultLevel child1Level) {
            this.child1Level = child1Level;
            return this;
        }

        public AnalysisParams buildTwoLevel(AnalysisResultLevel child2Level) {
            this.child2Level = child2Level;
            return this;
        }

        public AnalysisResultLevel getOilLevel() {
            return child2Level;
        }

        public AnalysisResultLevel getWaterLevel() {
            return child1Level;
        }
    }

    /**
     * Oil goes through buildOneLevel here but through buildTwoLevel in MoistParams, and residue
     * takes slot two, so a caller moving between the two classes must swap arguments.
     */
    public static class CleanParams extends AnalysisParams {

        public static class Build {

            public static AnalysisParams create() {
                return new CleanParams();
            }
        }

        public AnalysisParams buildOneLevel(AnalysisResultLevel child1Level) {
            this.child1Level = child1Level;
            return this;
        }

        public AnalysisParams buildTwoLevel(AnalysisResultLevel child2Level) {
            this.child2Level = child2Level;
            return this;
        }

        public AnalysisResultLevel getOilLevel() {
            return child1Level;
        }

        public AnalysisResultLevel getResidueLevel() {
            return child2Level;
        }
    }

    /**
     * Keeps its levels in private fields, so the base slots remain null and only getTextureLevel
     * and getPoreStateLevel return what was built.
     */
    public static class MuscleAgeParams extends AnalysisParams {

        private AnalysisResultLevel poreStateLevel;
        private AnalysisResultLevel textureLevel;

        public static class Build {

            public static AnalysisParams create() {
                return new MuscleAgeParams();
            }
        }

        /**
         * Texture travels through the first builder and pore state through the second, the reverse
         * of the order the fields are declared in.
         */
        public AnalysisParams buildOneLevel(AnalysisResultLevel textureLevel) {
            this.textureLevel = textureLevel;
            return this;
        }

        public AnalysisParams buildTwoLevel(AnalysisResultLevel poreStateLevel) {
            this.poreStateLevel = poreStateLevel;
            return this;
        }

        public AnalysisResultLevel getPoreStateLevel() {
            return poreStateLevel;
        }

        public AnalysisResultLevel getTextureLevel() {
            return textureLevel;
        }
    }

    /**
     * Surface is slot one and dermis slot two.
     */
    public static class PigmentParams extends AnalysisParams {

        public static class Build {

            public static AnalysisParams create() {
                return new PigmentParams();
            }
        }

        public AnalysisParams buildOneLevel(AnalysisResultLevel child1Level) {
            this.child1Level = child1Level;
            return this;
        }

        public AnalysisParams buildTwoLevel(AnalysisResultLevel child2Level) {
            this.child2Level = child2Level;
            return this;
        }

        public AnalysisResultLevel getDermisLevel() {
            return child2Level;
        }

        public AnalysisResultLevel getSurfaceLevel() {
            return child1Level;
        }
    }

    /**
     * Blackhead is slot one and pore slot two.
     */
    public static class BlackHeadParams extends AnalysisParams {

        public static class Build {

            public static AnalysisParams create() {
                return new BlackHeadParams();
            }
        }

        public AnalysisParams buildOneLevel(AnalysisResultLevel child1Level) {
            this.child1Level = child1Level;
            return this;
        }

        public AnalysisParams buildTwoLevel(AnalysisResultLevel child2Level) {
            this.child2Level = child2Level;
            return this;
        }

        public AnalysisResultLevel getBlackHeadLevel() {
            return child1Level;
        }

        public AnalysisResultLevel getPoreLevel() {
            return child2Level;
        }
    }

    /**
     * Only one level is kept; a value passed to buildTwoLevel lands in the base child2Level, which
     * getSensitiveLevel never reads.
     */
    public static class SensitiveParams extends AnalysisParams {

        private AnalysisResultLevel sensitiveLevel;

        public static class Build {

            public static AnalysisParams create() {
                return new SensitiveParams();
            }
        }

        public AnalysisParams buildOneLevel(AnalysisResultLevel sensitiveLevel) {
            this.sensitiveLevel = sensitiveLevel;
            return this;
        }

        public AnalysisResultLevel getSensitiveLevel() {
            return sensitiveLevel;
        }
    }

    /**
     * Like SensitiveParams, it keeps its one level in its own field, so getChild1Level returns
     * null after buildOneLevel.
     */
    public static class SunscreenParams extends AnalysisParams {

        private AnalysisResultLevel sunscreenLevel;

        public static class Build {

            public static AnalysisParams create() {
                return new SunscreenParams();
            }
        }

        public AnalysisParams buildOneLevel(AnalysisResultLevel sunscreenLevel) {
            this.sunscreenLevel = sunscreenLevel;
            return this;
        }

        public AnalysisResultLevel getSunscreenLevel() {
            return sunscreenLevel;
        }
    }

    /**
     * Its level is an int defaulting to 0, and create() returns the concrete type so
     * buildSkinColorLevel needs no cast; that method returns the base type, so a chain after it
     * reaches only base methods.
     */
    public static class SkinColorV2Params extends AnalysisParams {

        private int skinColorLevel;

        public static class Build {

            public static SkinColorV2Params create() {
                return new SkinColorV2Params();
            }
        }

        public AnalysisParams buildSkinColorLevel(int skinColorLevel) {
            this.skinColorLevel = skinColorLevel;
            return this;
        }

        public int getSkinColorLevel() {
            return skinColorLevel;
        }
    }

}
