package prirelia

import app.model.PollInfo
import com.google.gson.reflect.TypeToken

/**
 * The answer to pollInfo: the poll's info blocks (intro, questions, end text).
 */
class PollInfoType : TypeToken<ArrayList<PollInfo>>()
