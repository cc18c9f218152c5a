// Stand-in for the IronSource mediation SDK (see IronSource): the placement a reward belongs to.
package com.ironsource.mediationsdk.model;

/**
 * Carries no reward here; the SDK's Placement also has getRewardName and getRewardAmount.
 */
public class Placement {
}
