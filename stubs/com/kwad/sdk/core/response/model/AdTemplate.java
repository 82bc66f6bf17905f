// Stand-in for the Kuaishou ad SDK's (com.kwad, no public artifact) ad template: the SDK hands out none.
package com.kwad.sdk.core.response.model;

public class AdTemplate {}
