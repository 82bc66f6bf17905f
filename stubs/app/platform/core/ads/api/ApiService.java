// Stand-in for the ad platform's config API (no public artifact): its response is empty.
package app.platform.core.ads.api;

import app.common.net.json.model.JsonResponse;

public class ApiService extends JsonResponse {}
