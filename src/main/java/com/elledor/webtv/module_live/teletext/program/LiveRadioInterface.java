/*
 * Callback for choosing a program by day and program index and for passing in a program's detail.
 */
package com.elledor.webtv.module_live.teletext.program;

import com.elledor.webtv.commonlib.entity.live.ProgramDetailBean;

public interface LiveRadioInterface {
    void selectProgram(int sDay, int sProgram);

    void setProgramDetail(ProgramDetailBean bean);
}
