/*
 * Stand-in for MaterialIntroView's Focus (co.mobiwise.materialintro, served by no registry here):
 * the focus area around the target (the plain hint overlay draws none).
 */
package co.mobiwise.materialintro.shape;

/**
 * The library's enum has further constants; only this one is here.
 */
public enum Focus {
    MINIMUM
}
