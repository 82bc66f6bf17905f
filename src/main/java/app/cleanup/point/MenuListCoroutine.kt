/*
 * Extension on PointViewModel that publishes the checker's items to pointsLiveData.
 */
package app.cleanup.point

suspend fun PointViewModel.getMenuList() {
    pointsLiveData.value = repository.value.checker.getItems()
}
