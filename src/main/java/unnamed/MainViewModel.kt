package unnamed

import androidx.lifecycle.ViewModel

/** The main screen's view model (a Koin definition); CategoryImportJob stores the categories through it. */
class MainViewModel(@JvmField val repository: StampRepository) : ViewModel()
