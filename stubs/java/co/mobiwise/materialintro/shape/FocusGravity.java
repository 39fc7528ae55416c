/*
 * Stand-in for MaterialIntroView's FocusGravity (co.mobiwise.materialintro, served by no registry here):
 * the place of the focus on the target (the plain hint overlay draws none).
 */
package co.mobiwise.materialintro.shape;

/**
 * The library's enum has further constants; only this one is here.
 */
public enum FocusGravity {
    CENTER
}
