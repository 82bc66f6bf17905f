/*
 * Declares a memberless interface that types can implement as a tag.
 */
package app.download.model

interface DownloadMarker
