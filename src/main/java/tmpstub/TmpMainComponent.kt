package app.main
interface MainComponent { fun inject(activity: ro.weldanix.ui.main.MainActivity) }
