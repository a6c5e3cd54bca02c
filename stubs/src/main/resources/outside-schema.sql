-- Stand-in for the outside investment system's tables, reached from the platform as @db_link
-- (here: this same database), and the gfm_*_out views the module reads them through.
create table DC_BD_GFM_INV_B (id varchar2(40) primary key, pro_code varchar2(60), pro_name varchar2(200),
  admdivcode varchar2(20), set_year number(4), cons_type_id number(9), start_date date, end_date date,
  real_start_date date, real_end_date date, plan_permit_no varchar2(100), construction_permit_no varchar2(100),
  pro_affix varchar2(400), pro_status number(2) default 0,
  operation_type number(2), last_op_user number(19), last_op_date date, create_date date);
create view gfm_inv_info_out as select pro_code inv_code, id inv_info_id, pro_name inv_name, admdivcode, set_year,
  cons_type_id, start_date, end_date, real_start_date, real_end_date, plan_permit_no, construction_permit_no, pro_affix, pro_status, operation_type,
  last_op_user, last_op_date, create_date from DC_BD_GFM_INV_B;

create table DC_BD_GFM_INV_COT_B (id varchar2(40) primary key, pro_code varchar2(60), admdivcode varchar2(20),
  code varchar2(60), name varchar2(200), party_a varchar2(200), party_b varchar2(200), sign_date date,
  contract_amount number(18,2), contract_affix varchar2(400), pro_status number(2) default 0, operation_type number(2),
  set_year number(4), last_op_user number(19), last_op_date date, create_date date);
create view gfm_inv_contract_out as select pro_code inv_code, admdivcode, id out_id, id voucherno, code, name, party_a,
  party_b, sign_date, contract_amount, contract_affix, pro_status, operation_type, set_year, last_op_user,
  last_op_date, create_date from DC_BD_GFM_INV_COT_B;

create table DC_BD_GFM_INV_PAYREQ_B (id varchar2(40) primary key, pro_code varchar2(60), admdivcode varchar2(20),
  contract_id varchar2(40), pfs_amount number(18,2), pfs_amount_bgt number(18,2), pfs_amount_inv number(18,2),
  remark varchar2(400), pro_status number(2) default 0, operation_type number(2), set_year number(4),
  last_op_user number(19), last_op_date date, create_date date);
create view gfm_inv_pay_request_out as select pro_code inv_code, id out_id, admdivcode, contract_id, pfs_amount,
  pfs_amount_bgt, pfs_amount_inv, remark, pro_status, operation_type, set_year, last_op_user, last_op_date,
  create_date from DC_BD_GFM_INV_PAYREQ_B;

create table DC_BD_GFM_PS_PFS_B (id varchar2(40) primary key, pro_code varchar2(60), admdivcode varchar2(20),
  finacing_amount_finance number(18,2), finacing_amount_to_loan number(18,2), finacing_amount_town number(18,2),
  finacing_amount_higher number(18,2), finacing_amount_captial number(18,2), finacing_amount_assets number(18,2),
  finacing_amount_other number(18,2), finacing_amount_finance_plan number(18,2), finacing_amount_to_loan_plan number(18,2),
  finacing_amount_town_plan number(18,2), finacing_amount_higher_plan number(18,2), finacing_amount_captial_plan number(18,2),
  finacing_amount_assets_plan number(18,2), finacing_amount_other_plan number(18,2), pro_status number(2) default 0,
  operation_type number(2), set_year number(4), last_op_user number(19), last_op_date date, create_date date);
create view gfm_ps_pfs_out as select pro_code inv_code, id out_id, admdivcode, finacing_amount_finance,
  finacing_amount_to_loan, finacing_amount_to_loan finacing_amount_toloan, finacing_amount_town, finacing_amount_higher, finacing_amount_captial,
  finacing_amount_assets, finacing_amount_other, finacing_amount_finance_plan, finacing_amount_to_loan_plan,
  finacing_amount_town_plan, finacing_amount_higher_plan, finacing_amount_captial_plan, finacing_amount_assets_plan,
  finacing_amount_other_plan, pro_status, operation_type, set_year, last_op_user, last_op_date, create_date
  from DC_BD_GFM_PS_PFS_B;
