/*
 * Stand-in for MaterialIntroView's ShapeType (co.mobiwise.materialintro, served by no registry here):
 * the shape of the focus (the plain hint overlay draws none).
 */
package co.mobiwise.materialintro.shape;

/**
 * The library's enum has further constants; only this one is here.
 */
public enum ShapeType {
    CIRCLE
}
