package common.task

/** What a page loader ([app.page.host.loader.FragmentLoader]) is attached to; the tree calls none of its members. */
interface TaskDataResponse
